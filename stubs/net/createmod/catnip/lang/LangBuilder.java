// Stand-in for Catnip.
package net.createmod.catnip.lang;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
public class LangBuilder {
    private final StringBuilder text = new StringBuilder();
    public LangBuilder(String namespace) {}
    public LangBuilder text(String part) { text.append(part); return this; }
    public LangBuilder add(Component component) { return text(component.getString()); }
    public LangBuilder add(LangBuilder other) { return text(other.text.toString()); }
    /**
     * Ignores the format, whereas Catnip applies it to the text.
     */
    public LangBuilder style(ChatFormatting format) { return this; }
    public void forGoggles(List tooltip) { forGoggles(tooltip, 0); }
    public void forGoggles(List tooltip, int indent) { tooltip.add(" ".repeat(4 + indent) + text); }
}
