/*
 * The one list serves as both the adapter data and the lookup table. The row position, the index
 * found by indexOf and the returned name therefore always refer to the same entry.
 */
package im.zuber.app.controller.activitys.commons;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.common.widget.titlebar.TitleBar;

/**
 * Lets the user pick a constellation (星座). The current one comes in under
 * EXTRA_CONSTELLATION_SELECTED and is marked; the picked one goes back under
 * RESULT_CONSTELLATION_SELECTED.
 */
public class ConstellationActivity extends ZuberActivity {

    public static final String EXTRA_CONSTELLATION = "EXTRA_CONSTELLATION_SELECTED";
    public static final String RESULT_CONSTELLATION_EXTRA = "RESULT_CONSTELLATION_SELECTED";

    /**
     * Order matters: row positions index this fixed-size list, and both the preset name and the
     * result are exact strings from it.
     */
    public static final List<String> CONSTELLATIONS = Arrays.asList(
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");

    public TitleBar titleBar;
    public ListView listView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commons_list_view);

        titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.list_view);
        titleBar.setTitle("星座");

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, CONSTELLATIONS));
        // indexOf gives -1 for a missing, null or unknown name, so no row is checked; for "双子座" it
        // gives 2, and the third row is checked.
        int selected = CONSTELLATIONS.indexOf(getIntent().getStringExtra(EXTRA_CONSTELLATION));
        if (selected >= 0) {
            listView.setItemChecked(selected, true);
        }
        // A tap returns at once with RESULT_OK, even on the row that is already checked; backing
        // out leaves the result canceled.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra(RESULT_CONSTELLATION_EXTRA, CONSTELLATIONS.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
