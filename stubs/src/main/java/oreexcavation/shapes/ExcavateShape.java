// Stand-in for Ore Excavation: how many blocks it reaches.
package oreexcavation.shapes;

public class ExcavateShape {
    public final int blocks;

    public ExcavateShape(int blocks) { this.blocks = blocks; }
}
