/*
 * Base fragment that inflates its subclass's layout once and keeps that root view. Later
 * onCreateView calls return it again, so a recreated view reuses the same View instance.
 */
package im.zuber.android.imkit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

abstract public class IMFragment extends RxFragment {

    public View rootView;

    public <T extends View> T findView(int id) {
        // Returns null until onCreateView has inflated the root.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    abstract public int getLayoutId();
}
