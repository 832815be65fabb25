/*
 * Yields first, first + step and so on, up to and including last, as primitive ints, and stops
 * when the current value equals last. When the step points away from last, the progression is
 * empty from the start.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private boolean hasNext;
    private int next;
    private final int end;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean notEmpty = true;
        if (step > 0 ? first > last : first < last) {
            notEmpty = false;
        }
        this.hasNext = notEmpty;
        this.next = !notEmpty ? last : first;
    }

    @Override
    public int nextInt() {
        // Example with (1, 7, 3): the calls return 1, 4 and then 7, which clears hasNext, and a
        // further call throws. last must be reachable from first in whole steps.
        int i = this.next;
        if (i != this.end) {
            this.next = this.step + i;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}
