package com.zalnonia.passenger.notification;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.R;
import com.solrazo.passenger.utils.recycler.ItemTouchHelperAdapter;
import com.solrazo.passenger.utils.recycler.ItemTouchHelperViewHolder;
import com.leanplum.NewsfeedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox list that supports swipe-to-dismiss. Row backgrounds depend on whether a row is first,
 * last, in the middle or alone.
 */
class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.ViewHolder> implements
    ItemTouchHelperAdapter {

  private List<NewsfeedMessage> messages = new ArrayList<>();
  private Callback callback;

  public interface Callback {
    void onMessageClicked(String messageId, int position);
    void onMessageRemoved(NewsfeedMessage removedMessage);
  }

  InboxListAdapter(Callback callback, List<NewsfeedMessage> messages) {
    this.callback = callback;
    // Copies the caller's list, so later changes to that list do not reach the adapter.
    this.messages.addAll(messages);
  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    //Do nothing
  }

  @Override
  public void onItemDismiss(int position) {
    removeItem(position);
  }

  void removeItem(int position) {
    // The callback gets the message before it leaves the list. Reading it after the remove would
    // return the next row.
    callback.onMessageRemoved(messages.get(position));
    messages.remove(position);
    notifyItemRemoved(position);
  }

  void clear() {
    messages.clear();
    notifyDataSetChanged();
  }

  void setMessages(List<NewsfeedMessage> list) {
    messages.clear();
    messages.addAll(list);
    notifyDataSetChanged();
  }

  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    int res;
    // View types come from getItemViewType: 0 is first, 1 is middle, 2 is last and 3 is a single
    // row.
    switch (viewType) {
      case 0:
        res = R.drawable.grid_selector_line_top;
        break;
      case 2:
        res = R.drawable.grid_selector_line_bottom;
        break;
      case 3:
        res = R.drawable.grid_selector_line;
        break;
      default:
        res = R.drawable.grid_selector_line_middle;
    }

    final Drawable clickableBackground;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Context.getDrawable(int) exists only from API 21. Older devices use the Resources
      // overload.
      clickableBackground = parent.getContext().getDrawable(res);
    } else {
      clickableBackground = parent.getContext().getResources().getDrawable(res);
    }

    final ViewHolder holder =
        new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_inbox_item, parent, false),
            clickableBackground);

    // Inbox item click listener
    holder.itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // NO_POSITION occurs while the row is being removed or laid out. Such clicks are ignored.
        final int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          NewsfeedMessage message = messages.get(position);
          // Marks the message read and restyles the row right away, with no rebind.
          message.read();
          holder.titleView.setTypeface(null, Typeface.NORMAL);
          holder.unreadIndicator.setVisibility(View.GONE);
          callback.onMessageClicked(message.getMessageId(), position);
        }
      }
    });

    return holder;
  }


  public void onBindViewHolder(ViewHolder holder, int position) {

    NewsfeedMessage message = messages.get(position);

    holder.titleView.setText(message.getTitle());

    if (message.isRead()) {
      holder.titleView.setTypeface(null, Typeface.NORMAL);
      holder.unreadIndicator.setVisibility(View.GONE);
    } else {
      holder.titleView.setTypeface(null, Typeface.BOLD);
      holder.unreadIndicator.setVisibility(View.VISIBLE);
    }

    holder.subtitleView.setText(InboxUtils.stripHitchPrefix(message.getSubtitle()));

    holder.itemView.setTag(message);
  }

  @Override
  public int getItemViewType(int position) {
    // With 1 item, position 0 gives 3. With 3 items, positions 0, 1 and 2 give 0, 1 and 2.
    return (position == 0) && (position == getItemCount() - 1) ? 3 : (position == 0 ? 0 : (position
        == (getItemCount() - 1) ? 2 : 1));
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    RelativeLayout foregroundLayout;
    RelativeLayout tintLayout;
    RelativeLayout underlayLayout;

    TextView titleView;
    ImageView unreadIndicator;
    TextView subtitleView;

    public ViewHolder(View v, Drawable contentDrawable) {
      super(v);

      tintLayout = (RelativeLayout) v.findViewById(R.id.tint_layout);
      foregroundLayout = (RelativeLayout) v.findViewById(R.id.foreground_layout);
      underlayLayout = (RelativeLayout) v.findViewById(R.id.underlay_layout);

      titleView = (TextView) v.findViewById(R.id.title_text);
      unreadIndicator = (ImageView) v.findViewById(R.id.dot);
      subtitleView = (TextView) v.findViewById(R.id.message_body);

      // A separate drawable built from the row background's state. It carries the red multiply
      // filter and backs the tint layout shown while the row is selected.
      Drawable tintDrawable = contentDrawable.getConstantState().newDrawable();
      tintDrawable.setColorFilter(v.getContext().getResources()
              .getColor(R.color.red_opacity_47),
          PorterDuff.Mode.MULTIPLY);

      // View.setBackground exists only from API 16.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        foregroundLayout.setBackground(contentDrawable);
        underlayLayout.setBackground(contentDrawable);
        tintLayout.setBackground(tintDrawable);
      } else {
        foregroundLayout.setBackgroundDrawable(contentDrawable);
        underlayLayout.setBackgroundDrawable(contentDrawable);
        tintLayout.setBackgroundDrawable(tintDrawable);
      }
    }

    @Override
    public void onItemSelected() {
      tintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClear() {
      tintLayout.setVisibility(View.INVISIBLE);
      // Puts the foreground back in place after a swipe that did not remove the row.
      foregroundLayout.setX(0);
    }

    @Override
    public boolean canSwipeBy(float translationX) {
      // Every swipe is allowed, and the foreground follows the finger.
      foregroundLayout.setTranslationX(translationX);
      return true;
    }
  }
}
