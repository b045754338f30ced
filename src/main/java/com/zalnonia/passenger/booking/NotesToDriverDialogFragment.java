/*
 * Lets the passenger write a note to the driver, with suggestions drawn from stored note history.
 * show() adds the dialog only when the activity reports isSafe, and passes the current note under
 * "notes". onCreateView restores that note, or the saved one, and opens the keyboard. A
 * TextWatcher keeps the clear button visible only while there is text. Confirm sends the trimmed
 * note to the host's OnNotesUpdateListener, which onAttach requires. Dismiss only logs and closes
 * the dialog.
 */
package com.zalnonia.passenger.booking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeDialogFragment;
import com.zalnonia.passenger.ATrackedActivity;

import com.zalnonia.passenger.R;
import java.util.Set;

public class NotesToDriverDialogFragment extends ASafeDialogFragment implements View.OnClickListener {

  private static final String tag = NotesToDriverDialogFragment.class.getSimpleName();

  private AutoCompleteTextView notesInput;
  private View clearButton;
  private OnNotesUpdateListener listener;

  /**
   * commitAllowingStateLoss lets the add go through even after the activity has saved its state;
   * in that case the dialog may not be restored.
   */
  public static void show(ATrackedActivity activity, String currentNotes) {
    if (activity.isSafe()) {
      NotesToDriverDialogFragment newNotesDialogFragment = new NotesToDriverDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("notes", currentNotes);
      newNotesDialogFragment.setArguments(bundle);

      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.add(newNotesDialogFragment, tag);
      transaction.commitAllowingStateLoss();
    }
  }

  /**
   * Only onTextChanged acts: it shows the clear button for non-empty text and hides it for empty
   * or null text.
   */
  private TextWatcher notesWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      boolean empty = TextUtils.isEmpty(s);
      clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
      // do nothing
    }
  };

  @Override
  protected String getAnalyticsStateName() {
    return "NOTES_INPUT";
  }

  @Override
  protected String getAnalyticsScreenName() {
    return "NOTES_TO_DRIVER";
  }

  @Override
  protected Object getEventListener() {
    return null;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (OnNotesUpdateListener) context;
    } catch (ClassCastException e) {
      // A host that does not implement OnNotesUpdateListener fails at once with this message.
      throw new ClassCastException(context.toString() + " must implement OnNotesUpdateListener");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view;
    if (getArguments() == null) {
      dismiss();
      view = null;
    } else {
      String currentNotes = getArguments().getString("notes");

      if (null != savedInstanceState) {
        // The saved note came trimmed from onSaveInstanceState, so spaces at either end do not
        // survive recreation.
        currentNotes = savedInstanceState.getString("notes");
      }

      view = inflater.inflate(R.layout.dialog_notes_to_driver, container, false);

      view.findViewById(R.id.on_click_listener_2).setOnClickListener(this);
      view.findViewById(R.id.on_click_listener_3).setOnClickListener(this);
      // clearButton must be assigned before the watcher is added and setText runs, because setText
      // fires onTextChanged, which uses clearButton.
      clearButton = view.findViewById(R.id.clear_button);
      clearButton.setVisibility(TextUtils.isEmpty(currentNotes) ? View.GONE : View.VISIBLE);
      clearButton.setOnClickListener(this);
      notesInput = (AutoCompleteTextView) view.findViewById(R.id.notes_input);
      notesInput.addTextChangedListener(notesWatcher);
      notesInput.setText(currentNotes);

      Set<String> historyStringSet = PreferenceUtils.getNotesHistory(getContext());
      // Suggestions appear in the iteration order of the stored set.
      String[] dataset = historyStringSet.toArray(new String[historyStringSet.size()]);
      ArrayAdapter<String> adapter =
          new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dataset);
      notesInput.setAdapter(adapter);

      notesInput.requestFocus();
      // getDialog() is already available here because a DialogFragment creates its dialog before
      // calling onCreateView; the keyboard opens with the focused input.
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Trimmed, so, for example, "  gate 3 " is restored as "gate 3".
    outState.putString("notes", notesInput.getText().toString().trim());

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onClick(View v) {
    if (isSafe()) {
      // Read once before the switch, so both analytics calls and the listener get the same trimmed
      // text.
      String notesText = notesInput.getText().toString().trim();
      switch (v.getId()) {
        case R.id.on_click_listener_2:
          BookingAnalytics.trackNotesDismissed(getAnalyticsStateName(), notesText);
          dismiss();
          break;
        case R.id.clear_button:
          notesInput.setText(null);
          // The watcher already hides the button when setText(null) clears the text; this repeats
          // it directly.
          clearButton.setVisibility(View.GONE);
          break;
        case R.id.on_click_listener_3:
          BookingAnalytics.trackNotesConfirmed(getAnalyticsStateName(), notesText);
          // Only the confirm button reports the note to the host; the dismiss button does not.
          if (listener != null) {
            listener.onNotesUpdated(notesText);
          }
          dismiss();
          break;
        default:
          break;
      }
    }
  }

  public interface OnNotesUpdateListener {
    void onNotesUpdated(String notes);
  }
}
