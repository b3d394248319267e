/*
 * Shows a fixed list of eight sample document images with titles and hints, reached from the
 * highlighted link on the validation screen. Tapping a row opens an image pager over all sample
 * URLs, starting at the tapped position; the enter button just closes the screen.
 */
package im.zuber.app.controller.activitys.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import listadapter.BaseListAdapter;
import im.zuber.android.beans.dto.room.ValidateSample;
import im.zuber.android.imkit.view.BaseItemBlockView;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.views.publish.ValidateSampleView;
import im.zuber.common.activitys.photo.ImagePagerActivity;
import navigation.IntentBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 真实性验的证材料样图
 */
public class ValidateSamplePiscturesAct extends ZuberActivity {

    public ListView listView;

    /**
     * Each row is drawn by a ValidateSampleView; items come from loadSamples once the listener is
     * set.
     */
    public BaseListAdapter<ValidateSample> sampleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_samplepictures);
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.list_view);
        sampleAdapter = new BaseListAdapter<ValidateSample>(this) {
            @Override
            public BaseItemBlockView<ValidateSample> createItemView() {
                return new ValidateSampleView(ValidateSamplePiscturesAct.this);
            }
        };
        listView.setAdapter(sampleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // URLs are collected in adapter order, so the tapped position indexes the same
                // sample in the pager; tapping the third row, for example, opens the pager at
                // index 2 over all eight images.
                List<ValidateSample> listSamples = sampleAdapter.getItems();
                int size = listSamples.size();
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ValidateSample sample = listSamples.get(i);
                    images.add(sample.url);
                }
                IntentBuilder.from(ValidateSamplePiscturesAct.this)
                        .putStringListExtra("image_urls", images)
                        .putIntExtra("image_index", position)
                        .setTargetClass(ImagePagerActivity.class)
                        .start();
            }
        });
        sampleAdapter.setItems(loadSamples());
    }

    /**
     * Builds the samples in display order, each with a title string, a hint string and an image
     * file name. This order sets both the list rows and the pager order, and a new list is built
     * on every call.
     */
    public List<ValidateSample> loadSamples() {
        List<ValidateSample> samples = new ArrayList<>();
        samples.add(new ValidateSample(getString(R.string.shanghaishifangdichanquanzheng), getString(R.string.shilihufangdipuzinianfenweishu), "certificate_01.jpg"));
        samples.add(new ValidateSample(getString(R.string.budongchanquanzheng), getString(R.string.shilihupuzibudongchanquanhao), "certificate_02.jpg"));
        samples.add(new ValidateSample(getString(R.string.fangwusuoyouquanzheng), getString(R.string.shilihufangnanzihao), "certificate_03.jpg"));
        samples.add(new ValidateSample(getString(R.string.zuyongjuzhugongfangpingzheng), getString(R.string.shiliweishuzi), "certificate_04.jpg"));
        samples.add(new ValidateSample(getString(R.string.shanghaishifangdichandengjizhe), getString(R.string.shilipu), "certificate_05.jpg"));
        samples.add(new ValidateSample(getString(R.string.budongchandengjizhengmingyugao), getString(R.string.shilihupuzibudongchandengjizhe), "certificate_06.jpg"));
        samples.add(new ValidateSample(getString(R.string.yishoufanghetong), getString(R.string.shilihetonghao), "certificate_07.jpg"));
        samples.add(new ValidateSample(getString(R.string.shanghaishifangdichandengjibu), getString(R.string.shilipu), "certificate_08.jpg"));
        return samples;
    }
}
