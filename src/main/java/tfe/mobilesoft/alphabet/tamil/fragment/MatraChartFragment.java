/*
 * Shows a list of TimeDateChart items, passed in through a Bundle, in a two-column grid and turns
 * item callbacks into sound requests and clipboard copies. Factory.newInstance stores the list
 * under "param1", onCreate reads it back, and onViewCreated wraps it in a TimeDateChartAdapter
 * with the fragment itself as the PositionListener. The host is captured in onAttach and cleared
 * in onDetach, so sound requests reach it only between those calls. findCachedView memoizes view
 * lookups in viewCache, which onDestroyView empties so a recreated view never gets stale views.
 */
package tfe.mobilesoft.alphabet.tamil.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import tfe.mobilesoft.alphabet.tamil.R;
import tfe.mobilesoft.alphabet.tamil.adapter.TimeDateChartAdapter;
import tfe.mobilesoft.alphabet.tamil.listener.PositionListener;
import tfe.mobilesoft.alphabet.tamil.listener.ScoreListener;
import tfe.mobilesoft.alphabet.tamil.model.TimeDateChart;
import tfe.mobilesoft.alphabet.tamil.util.ClipboardHelperKt;
import tfe.mobilesoft.alphabet.tamil.util.UiHelper;

/**
 * Fragment showing TimeDateChart items in a two-column grid; taps ask the host to play a sound and
 * copy the item's string to the clipboard.
 */
public final class MatraChartFragment
  extends Fragment
  implements PositionListener
{
  /**
   * Shared factory; the private Factory constructor makes this the only instance.
   */
  public static final Factory FACTORY = new Factory();
  /**
   * Stays null when no arguments were set, and onViewCreated then sets no adapter.
   */
  private ArrayList<TimeDateChart> items;
  /**
   * Non-null only between onAttach on a ScoreListener host and onDetach.
   */
  private ScoreListener listener;
  /**
   * Raw map from boxed view id to View, created lazily by the first findCachedView call.
   */
  private HashMap viewCache;
  
  public void clearViewCache()
  {
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // The host only receives sound requests if it implements ScoreListener; otherwise selections
    // are ignored.
    if ((context instanceof ScoreListener)) {
      listener = ((ScoreListener)context);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The key must match the one Factory.newInstance writes.
      items = arguments.getParcelableArrayList("param1");
    } else {
      items = null;
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Reuses the same layout as LetterChartFragment, which supplies the R.id.recyclerView that
    // onViewCreated looks up.
    return inflater.inflate(R.layout.fragment_letter, container, false);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cached views belong to the hierarchy being destroyed; clearing forces lookups against the
    // next one.
    clearViewCache();
  }
  
  @Override
  public void onDetach()
  {
    super.onDetach();
    // Drops the host reference so the detached fragment neither keeps it alive nor sends it sound
    // requests.
    listener = null;
  }
  
  // Copies the text of the string resource to the clipboard and shows it in a toast
  @Override
  public void onCopyText(int idStringRes)
  {
    Context context = getContext();
    // The clipboard and toast steps each check getContext, so a call while detached does neither.
    if (context != null)
    {
      String text = getString(idStringRes);
      ClipboardHelperKt.copyToClipboard(context, text);
    }
    Context toastContext = getContext();
    if (toastContext != null)
    {
      UiHelper uiHelper = UiHelper.Instance;
      StringBuilder builder = new StringBuilder();
      Context prefixContext = getContext();
      String prefix;
      if (prefixContext != null) {
        prefix = prefixContext.getString(R.string.copied_to_clip_board);
      } else {
        prefix = null;
      }
      builder.append(prefix);
      Context textContext = getContext();
      String copiedText;
      if (textContext != null) {
        copiedText = textContext.getString(idStringRes);
      } else {
        copiedText = null;
      }
      // The message is the prefix followed directly by the copied text, with no separator added
      // here.
      String message = builder.append(copiedText).toString();
      uiHelper.showToastText(toastContext, message, 0);
    }
  }
  
  @Override
  public void onPlaySound(int soundResId)
  {
    // Read once into a local so the null check and the call use the same reference.
    ScoreListener currentListener = listener;
    if (currentListener != null) {
      currentListener.onPlaySound(soundResId);
    }
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    TimeDateChartAdapter adapter = null;
    ArrayList<TimeDateChart> list = items;
    if (list != null) {
      // Passing this lets the adapter call back onPlaySound and onCopyText.
      adapter = new TimeDateChartAdapter(list, (PositionListener)this);
    }
    // getView() already returns the inflated layout by onViewCreated, so the lookup finds the
    // grid.
    RecyclerView recyclerView = (RecyclerView)findCachedView(R.id.recyclerView);
    // Span count 2 puts two items per row, so 7 items fill 4 rows, the last holding one.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    // Lets RecyclerView skip re-measuring itself when the adapter's content changes.
    recyclerView.setHasFixedSize(true);
    // A null adapter leaves the grid empty.
    recyclerView.setAdapter(adapter);
  }
  
  // Finds a view of the fragment's layout by id, caching the result
  public View findCachedView(int id)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View)viewCache.get(id);
    // A null lookup result is stored as well, but since get then returns null it is looked up
    // again next time.
    if (view == null)
    {
      View root = getView();
      if (root == null) {
        // Before onCreateView or after the view is destroyed there is no root; returning without
        // caching keeps the map empty.
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
  
  public static final class Factory
  {
    private Factory() {}
    
    public final MatraChartFragment newInstance(ArrayList<TimeDateChart> listVowelChart)
    {
      MatraChartFragment fragment = new MatraChartFragment();
      Bundle arguments = new Bundle();
      // Stored under "param1", which onCreate reads; a null list gives items null there.
      arguments.putParcelableArrayList("param1", listVowelChart);
      fragment.setArguments(arguments);
      return fragment;
    }
  }
}
