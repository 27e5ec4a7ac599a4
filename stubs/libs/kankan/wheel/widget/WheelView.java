/*
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget), which no registry serves: only
 * the members the app calls. The framework's NumberPicker is the wheel; its items are the values
 * from getMinValue() to getMaxValue() (shown through setDisplayedValues when they are texts).
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Index of the item the wheel stands on, counted from the first item. */
    public int getCurrentItem() {
        return getValue() - getMinValue();
    }

    /** Shows the adapter's texts as the wheel's items, the first one current. */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = adapter.getItem(i);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    /** Tells listener the old and new item index each time the current item changes. */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (OnWheelChangedListener l : changingListeners) {
                    l.onChanged(WheelView.this, oldVal - getMinValue(), newVal - getMinValue());
                }
            }
        });
    }
}
