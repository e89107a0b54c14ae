// Stand-in for com.youth.picker's listener: told when a choice is tapped and when it is confirmed.
package com.youth.picker.listener;

import com.youth.picker.entity.PickerData;

public interface OnPickerClickListener {
    void OnPickerClick(PickerData data);

    void OnPickerConfirmClick(PickerData data);
}
