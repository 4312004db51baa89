// Stand-in for Minecraft 1.16.5.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    private final StringBuilder text;

    public StringTextComponent(String text) { this.text = new StringBuilder(text); }
    public String getString() { return text.toString(); }
    /**
     * Minecraft's toString adds siblings and style.
     */
    public String toString() { return getString(); }
    public IFormattableTextComponent func_230532_e_() { return new StringTextComponent(getString()); }
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) { text.append(sibling.getString()); return this; }
    /**
     * Format ignored, unlike Minecraft.
     */
    public IFormattableTextComponent func_240699_a_(TextFormatting format) { return this; }
}
