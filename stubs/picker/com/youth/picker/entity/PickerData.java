// Stand-in for com.youth.picker's PickerData (the picker library is not served here): the choices
// of the first column, the picker's height, the choice to start on and the current choice.
package com.youth.picker.entity;

public class PickerData {
    private String[] firstDatas = new String[0];
    private int height;
    private String initSelectText;
    private String selectText;

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public String[] getFirstDatas() {
        return firstDatas;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setInitSelectText(String initSelectText) {
        this.initSelectText = initSelectText;
    }

    public String getInitSelectText() {
        return initSelectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public String getSelectText() {
        return selectText;
    }
}
