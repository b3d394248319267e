/*
 * Hosts a single BookListFragment in the fragment_content container under a title bar whose title
 * opens a help dialog. The activity forwards both activity results and message events to that
 * fragment, so the fragment must exist before either arrives. onCreate makes sure it does by
 * reusing the restored fragment or adding a new one.
 */
package im.zuber.app.controller.activitys.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.event.message.MessageEvent;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.fragments.BookListFragment;
import im.zuber.common.widget.titlebar.TitleBar;

import dialogs.BookHelpDialog;

/**
 * 管家列表Activity
 */

public class BookManagerListActivity extends ZuberActivity {

    private TitleBar titleBar;
    public BookListFragment bookListFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded after super, so the fragment also receives results of requests the
        // activity launches on its behalf.
        bookListFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_manager_list);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setNameDrawableRight(ContextCompat.getDrawable(context, R.drawable.title_bar_title_icon))
                .setTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new BookHelpDialog(context).show();
                    }
                });

        // After a recreation the fragment manager has already re-attached the old fragment, and
        // looking it up by container id avoids adding a second copy on top of it.
        if (savedInstanceState != null) {
            bookListFragment = (BookListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        }
        if (bookListFragment == null) {
            bookListFragment = BookListFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // accepting that this transaction may be lost.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, bookListFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent eventMessage) {
        super.onMessageEvent(eventMessage);

        // Each event is handled by the base class first and is then passed on to the fragment.
        bookListFragment.onMessageEvent(eventMessage);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BookManagerListActivity.class);
    }
}
