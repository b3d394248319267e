/*
 * Turns ListDialog into a city picker. Subclasses supply the cities and handle a choice or a
 * cancel, while this class maps ListDialog's item and cancel callbacks onto those methods. The
 * rows start empty and are filled later by loadData.
 */
package im.zuber.common.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.dialog.select.ListDialog;

/**
 * A bottom list of cities. The rows are added by {@link #loadData()}, which the caller runs after
 * {@link #show()}; a tap on a row hands the city to {@link #onCitySelected(String)}.
 */
public abstract class CityPickerDialog extends ListDialog {

    public CityPickerDialog(Context context) {
        super(context);
    }

    public abstract List<String> getCityList();

    public abstract void onCitySelected(String city);

    public abstract void onCancel();

    /**
     * Adds the cities of {@link #getCityList()} as rows. Only works once the dialog is shown.
     */
    public void loadData() {
        setItems(getCityList());
    }

    /**
     * A new empty list on every call, so whatever rows ListDialog builds from this at creation are
     * none until loadData runs.
     */
    @Override
    public List<String> getItems() {
        // The rows come from loadData, not at creation.
        return new ArrayList<>();
    }

    @Override
    public void onItemSelected(String item) {
        onCitySelected(item);
    }

    @Override
    public void onCancelClick() {
        onCancel();
    }

    @Override
    public void setDefaultTitle() {
        // A fixed title string replaces whatever default ListDialog would set.
        setTitle("选择城市");
    }
}
