/*
 * Forwards each touch on a number-prediction option to the static handleOptionTouch on
 * NumberPredictionOptionAdapter.OptionViewHolder, together with the adapter and holder captured at
 * construction.
 */
package com.melmetix.engagementsdk.widget.adapters;

import android.view.MotionEvent;
import android.view.View;

public final class NumberPredictionOptionTouchListener implements View.OnTouchListener {
    public final NumberPredictionOptionAdapter adapter;
    public final NumberPredictionOptionAdapter.OptionViewHolder holder;

    public NumberPredictionOptionTouchListener(NumberPredictionOptionAdapter.OptionViewHolder holder,
            NumberPredictionOptionAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The handler's result is returned unchanged, telling Android whether the touch was
        // consumed.
        return NumberPredictionOptionAdapter.OptionViewHolder.handleOptionTouch(this.adapter, this.holder, view, event);
    }
}
