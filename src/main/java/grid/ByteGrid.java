/*
 * Stores a width-by-height grid of bytes in row-major order, indexed as (x, y) but held as
 * cells[y][x], and prints it as rows of 0 and 1 marks.
 */
package grid;

public final class ByteGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.cells[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 257 is stored as 1.
        this.cells[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        this.cells[y][x] = value ? (byte) 1 : 0;
    }

    @Override
    public final String toString() {
        int i;
        int width = this.width;
        StringBuilder sb = new StringBuilder(((this.height * width) * 2) + 2);
        byte[][] rows = this.cells;
        for (byte[] row : rows) {
            for (i = 0; i < width; i++) {
                byte cell = row[i];
                // Each cell prints as two characters: " 0", " 1", or two spaces for any other
                // value. Every row ends with a newline.
                if (cell != (byte) 0) {
                    if (cell != (byte) 1) {
                        sb.append("  ");
                    } else {
                        sb.append(" 1");
                    }
                } else {
                    sb.append(" 0");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
