// Stand-in for Ponder.
package net.createmod.ponder.api.scene;
public record Selection(String blocks) {
    public Selection add(Selection other) { return new Selection(blocks + " + " + other.blocks); }
    public String toString() { return blocks; }
}
