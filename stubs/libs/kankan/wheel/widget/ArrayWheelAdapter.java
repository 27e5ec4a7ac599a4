/*
 * Stand-in for android-wheel's ArrayWheelAdapter (kankan.wheel.widget), which no registry serves:
 * only the members the app calls. The items of a wheel, given as an array; each shows as its text.
 */
package kankan.wheel.widget;

public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /** Text of the item at index. */
    public String getItem(int index) {
        return items[index].toString();
    }
}
