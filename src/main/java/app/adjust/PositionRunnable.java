/*
 * Selects a font in the fragment's font adapter when run, using a position captured at
 * construction. Both action branches do the same thing, and a negative position such as -1 is
 * skipped, so the adapter is not asked to select it.
 */
package app.adjust;

public final class PositionRunnable implements Runnable {
    public final int action;
    public final int position;
    public final TextEditFragment fragment;

    public PositionRunnable(int position, TextEditFragment textEditFragment, int action) {
        this.action = action;
        this.position = position;
        this.fragment = textEditFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int position = this.position;
                if (position >= 0) {
                    this.fragment.getFontAdapter().selectPosition(position);
                    return;
                }
                return;
            default:
                position = this.position;
                if (position >= 0) {
                    this.fragment.getFontAdapter().selectPosition(position);
                    return;
                }
                return;
        }
    }
}
