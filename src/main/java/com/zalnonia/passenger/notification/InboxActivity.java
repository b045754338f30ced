/*
 * Lists the Leanplum newsfeed messages supplied by an injected presenter, showing an empty state
 * when there are none. The presenter reloads messages whenever Leanplum reports a newsfeed change
 * or finishes a forced content update, both set up in onResume. Swiping removes an item and shows
 * an undo bar; the presenter deletes the message only if undo is not pressed within three seconds.
 * A clicked message's id is kept so that goToInbox can open its detail screen with the delivery
 * date and analytics filled in.
 */
package com.zalnonia.passenger.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.inbox.InboxAnalytics;
import com.solrazo.passenger.rest.model.InboxDetailsModel;
import com.solrazo.passenger.utils.recycler.SimpleItemTouchHelperCallback;
import com.leanplum.Leanplum;
import com.leanplum.NewsfeedMessage;
import com.leanplum.callbacks.NewsfeedChangedCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.module.inbox.InboxModule;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends ATrackedActivity
        implements InboxContract.View, InboxListAdapter.Callback {

    public static final String TAG = InboxActivity.class.getSimpleName();

    private String messageId;

    @BindView(R.id.recyclerview_inbox)
    RecyclerView mInboxRecyclerView;
    @BindView(R.id.image_inbox_empty)
    View mImageInboxEmpty;
    @BindView(R.id.text_inbox_empty)
    View mTextInboxEmpty;
    @BindView(R.id.layout_undo_toast)
    View mToast;

    /**
     * Assigned by InboxActivity_MembersInjector through injectDependencies; null until onCreate
     * has run that step.
     */
    InboxContract.Presenter presenter;

    private InboxListAdapter adapter;
    /**
     * Registered in onResume and removed in onStop, so newsfeed changes reload the list only
     * between those two calls.
     */
    NewsfeedChangedCallback newsfeedChangedCallback = new NewsfeedChangedCallback() {
        @Override
        public void newsfeedChanged() {
            presenter.loadMessages();
        }
    };
    private Handler handler;
    private Runnable undoRunnable;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InboxActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return "NOTIFICATIONS_LANDING";
    }

    @Override
    protected boolean isHandleDisconnection() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // Runs before onResume registers the Leanplum callbacks, which call presenter.
        injectDependencies();
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.inbox_activity_action_bar_title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Leanplum.newsfeed().addNewsfeedChangedHandler(newsfeedChangedCallback);
        Leanplum.forceContentUpdate(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                presenter.loadMessages();
            }
        });
        // Resetting the clicked id here means openDetails uses an empty id unless a message was
        // clicked since the activity last resumed.
        messageId = "";
    }

    @Override
    protected void onStop() {
        super.onStop();
        Leanplum.newsfeed().removeNewsfeedChangedHandler(newsfeedChangedCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu, and with it the clear-all item, exists only while the presenter has messages;
        // the clear-all action calls invalidateOptionsMenu so this check runs again.
        if (presenter.getCount() > 0) {
            getMenuInflater().inflate(R.menu.inbox_activity_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuitem_clear_all:
                showClearAllDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInboxRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new InboxListAdapter(this, new ArrayList<NewsfeedMessage>());
        mInboxRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessages(List<NewsfeedMessage> messages) {
        mInboxRecyclerView.setVisibility(View.VISIBLE);
        mImageInboxEmpty.setVisibility(View.GONE);
        mTextInboxEmpty.setVisibility(View.GONE);
        adapter.setMessages(messages);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter,
                false, true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mInboxRecyclerView);
    }

    @Override
    public void showEmptyState() {
        mInboxRecyclerView.setVisibility(View.GONE);
        mImageInboxEmpty.setVisibility(View.VISIBLE);
        mTextInboxEmpty.setVisibility(View.VISIBLE);
    }

    public void showClearAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_inbox_2, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // requestFeature is called before show, since a window feature can only be requested
        // before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes through the presenter, then rebuilds the menu so it reflects the new
                // count.
                presenter.deleteAll();
                invalidateOptionsMenu();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Each removal replaces undoRunnable with a new delete posted 3000 ms later. An earlier
     * runnable stays posted, so undoDelete cancels only the latest removal.
     */
    public void showUndoToast(final NewsfeedMessage newsfeedMessage) {
        mToast.setVisibility(View.VISIBLE);
        if (handler == null) {
            // Created lazily on the thread that first calls this method and reused for all later
            // delays.
            handler = new Handler();
        }
        undoRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.deleteMessage(newsfeedMessage);
                mToast.setVisibility(View.INVISIBLE);
            }
        };
        handler.postDelayed(undoRunnable, 3000);
    }

    @OnClick(R.id.action_text)
    public void undoDelete() {
        // Cancels the pending delete before it runs. The message was never deleted, so reloading
        // from the presenter brings it back into the list.
        if (handler != null && undoRunnable != null) {
            handler.removeCallbacks(undoRunnable);
            presenter.loadMessages();
            mToast.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    private void injectDependencies() {
        PassengerApplication.from(this).getComponent().createInboxComponent(new InboxModule(this, this)).inject(this);
    }

    /**
     * Looks up the message by the id saved in onMessageClicked; when found, its delivery timestamp
     * becomes the model's date, otherwise the given date is kept. The id is written to the model
     * in both cases before tracking and starting the detail screen.
     */
    private void openDetails(InboxDetailsModel model) {
        NewsfeedMessage message = presenter.findMessage(messageId);
        if (message != null) {
            model.setDate(message.getDeliveryTimestamp());
        }
        model.setMessageId(messageId);
        new InboxAnalytics(model).trackNotificationsLanding();
        InboxDetailsActivity.start(this, model);
    }

    @Override
    public void refreshList() {
        adapter.clear();
        presenter.loadMessages();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public int getInboxType() {
        return 1;
    }

    @Override
    public void onMessageClicked(String messageId, int position) {
        // Only records the id; opening details happens later through goToInbox.
        this.messageId = messageId;
    }

    @Override
    public void onMessageRemoved(NewsfeedMessage message) {
        showUndoToast(message);
    }

    @Override
    protected void goToInbox(InboxDetailsModel deeplinkModel) {
        openDetails(deeplinkModel);
    }

}
