package net.lorralin;

public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int code;
    public final int bitLength;

    public HuffmanNode() {
        // An inner node has one child slot for each possible byte value.
        this.children = new HuffmanNode[256];
        this.code = 0;
        this.bitLength = 0;
    }

    public HuffmanNode(int code, int bits) {
        // A leaf node has no children.
        this.children = null;
        this.code = code;
        // Bits used in the last byte; a full byte counts as 8
        int lastBits = bits & 7;
        // For example, 13 bits gives 5, and 16 bits gives 8.
        this.bitLength = lastBits == 0 ? 8 : lastBits;
    }
}
