/*
 * Screen for importing phone contacts. It loads the contacts once, tags each one with an initial
 * letter taken from its pinyin, sorts them and shows them in a sectioned list with a letter side
 * bar and a filter box. Selected contacts appear in a horizontal strip above the list. The
 * listener classes sit outside this activity and reach its private state through the static
 * accessors, which is how filtering, confirm-count updates, requests and the import dialog are
 * driven.
 */
package cn.fennevik.ui.contacts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionDialog;
import unnamed.ApiRequest;
import unnamed.DensityUtils;
import unnamed.RightActionCallback;
import unnamed.MemberSelectionListener;
import unnamed.ImportDialogDismissClickListener;
import unnamed.SubmitClickListener;
import unnamed.PinyinParser;
import unnamed.ContactsAdapter;
import unnamed.SelectedContactsAdapter;
import unnamed.PinyinComparator;
import unnamed.ContactsLoader;
import unnamed.SectionHeaderDecoration;
import unnamed.LetterChangedListener;
import unnamed.FilterTextWatcher;
import unnamed.SelectedItemClickListener;

public class AddContactsActivity extends BaseFragmentActivity
{
    private ContactsAdapter contactsAdapter;
    private ContactsLoader contactLoader;
    private PinyinComparator pinyinComparator;
    private PinyinParser pinyinHelper;
    private SelectedContactsAdapter searchAdapter;
    /**
     * Full sorted contact list; it is reassigned only in initContactsView, and filtering reads it
     * without changing it.
     */
    private List<GroupMemberBean> allMembers = new ArrayList();
    /**
     * Backs the selected-contacts strip; it is passed to searchAdapter when that adapter is
     * created.
     */
    private List<GroupMemberBean> searchResults = new ArrayList();
    /**
     * The list given to contactsAdapter at construction; filterMembers clears and refills it in
     * place instead of reassigning it, so the adapter keeps the same reference.
     */
    private List<GroupMemberBean> displayedMembers = new ArrayList();
    private TextView noContactsView;
    private SideBar sideBar;
    private TextView dialogText;
    private ClearEditText filterEdit;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;

    private ActionDialog importDialog;

    // Accessors used by the listener classes
    public static ContactsAdapter getContactsAdapter(AddContactsActivity activity)
    {
        return activity.contactsAdapter;
    }

    public static void updateConfirmButton(AddContactsActivity activity, int count)
    {
        activity.updateConfirmButton(count);
    }

    public static void filterMembers(AddContactsActivity activity, String keyword)
    {
        activity.filterMembers(keyword);
    }

    public static void showImportDialog(AddContactsActivity activity, List list)
    {
        activity.showImportDialog(list);
    }

    public static void sendRequest(AddContactsActivity activity, ApiRequest request)
    {
        activity.registerSubscriber(request);
    }

    public static RecyclerView.LayoutManager getLayoutManager(AddContactsActivity activity)
    {
        return activity.layoutManager;
    }

    public static String normalizePhone(AddContactsActivity activity, String phone)
    {
        return activity.normalizePhone(phone);
    }

    /**
     * Returns the activity's own list, not a copy, so changes made by a caller affect this screen.
     */
    public static List getAllMembers(AddContactsActivity activity)
    {
        return activity.allMembers;
    }

    public static List getSearchResults(AddContactsActivity activity)
    {
        return activity.searchResults;
    }

    public static SelectedContactsAdapter getSearchAdapter(AddContactsActivity activity)
    {
        return activity.searchAdapter;
    }

    public static ActionDialog getImportDialog(AddContactsActivity activity)
    {
        return activity.importDialog;
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_add_friends;
    }

    /**
     * initContactsView fills displayedMembers before initContactList builds the adapter on it, so
     * the list is already populated when the adapter first draws; the confirm button starts at a
     * count of zero.
     */
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        setTitle(R.string.contacts_import);
        updateConfirmButton(0);
        initContactsView();
        initSearchList();
        initContactList();
    }

    private void initContactsView()
    {
        noContactsView = (TextView) findViewById(R.id.tv_no_contacts);
        pinyinHelper = PinyinParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialogText = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialogText);
        sideBar.setOnTouchingLetterChangedListener(new LetterChangedListener(this));
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));

        contactLoader = new ContactsLoader();
        // Loaded contacts get their sort letters, are sorted by the pinyin comparator and are then
        // copied into displayedMembers as the unfiltered view.
        allMembers = contactLoader.loadContacts(this);
        allMembers = withSortLetters(this.allMembers);
        Collections.sort(allMembers, pinyinComparator);
        displayedMembers.addAll(allMembers);
    }

    /**
     * Sets a section letter on each bean in place and returns a new list that holds the same beans
     * in the same order.
     */
    private List<GroupMemberBean> withSortLetters(List<GroupMemberBean> displayedMembers)
    {
        List<GroupMemberBean> sortList = new ArrayList<>();
        for (int i = 0; i < displayedMembers.size(); i++)
        {
            GroupMemberBean memberBean = displayedMembers.get(i);
            // The first pinyin character, upper-cased, is the section letter: a name whose pinyin
            // starts with "zhang" gets "Z", and a name starting with "1" fails the A–Z test and
            // falls into "#".
            String sortString = pinyinHelper.toPinyin(memberBean.getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]"))
            {
                memberBean.setSortLetters(sortString.toUpperCase());
            }
            else
            {
                memberBean.setSortLetters("#");
            }
            sortList.add(memberBean);
        }
        return sortList;
    }

    private void initSearchList()
    {
        // Horizontal strip that shows the chosen contacts side by side.
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
        searchAdapter = new SelectedContactsAdapter(R.layout.item_asset_select_consumer, searchResults);
        searchAdapter.setOnItemClickListener(new SelectedItemClickListener(this));
        recyclerViewSearch.setAdapter(searchAdapter);
    }

    private void initContactList()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        contactsAdapter = new ContactsAdapter(displayedMembers);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SectionHeaderDecoration(contactsAdapter));
        recyclerView.setAdapter(contactsAdapter);
        contactsAdapter.setOnMemberSelectListener(new MemberSelectionListener(this));
    }

    /**
     * Rebuilds displayedMembers from allMembers: an empty keyword restores everyone; otherwise a
     * member stays if its name contains the keyword anywhere or its full pinyin starts with it.
     * For example, "li" keeps a name whose pinyin is "lilei" but not one where "li" appears only
     * in the middle. Matching is case-sensitive against what toPinyin returns.
     */
    private void filterMembers(String keyword)
    {
        displayedMembers.clear();
        if (TextUtils.isEmpty(keyword))
        {
            displayedMembers.addAll(allMembers);
        }
        else
        {
            for (GroupMemberBean memberBean : allMembers)
            {
                String name = memberBean.getName();
                if (name.indexOf(keyword.toString()) != -1 || pinyinHelper.toPinyin(name).startsWith(keyword.toString()))
                {
                    displayedMembers.add(memberBean);
                }
            }
        }
        // Shows the empty-state text whenever the filter leaves no members.
        if (displayedMembers.size() == 0)
        {
            noContactsView.setVisibility(View.VISIBLE);
        }
        else
        {
            noContactsView.setVisibility(View.GONE);
        }
        Collections.sort(displayedMembers, pinyinComparator);
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * With more than two selected contacts the strip is fixed at 260dp, converted to pixels, and
     * scrolled to the last chip so the newest stays visible; with zero to two it wraps its
     * content. For example, adding a third contact switches the strip from wrap to 260dp.
     */
    public void updateSelectedListWidth()
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerViewSearch.getLayoutParams();
        int size = searchAdapter == null ? 0 : searchAdapter.getData().size();
        if (size > 2)
        {
            params.width = (DensityUtils.dip2px(getApplication(), 260));
            recyclerViewSearch.smoothScrollToPosition(searchAdapter.getData().size() - 1);
        }
        else
        {
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        recyclerViewSearch.setLayoutParams(params);
    }

    /**
     * Builds a new dialog on each call and keeps it in importDialog so the dismiss and submit
     * listeners can reach it through getImportDialog; the title is formatted with the number of
     * contacts to import.
     */
    private void showImportDialog(List<GroupMemberBean> list)
    {
        importDialog = new ActionDialog(this);
        importDialog.setCancelable(true);
        importDialog.setTitle(getString(R.string.confirm_import_contacts, list.size()));
        importDialog.setCancelButton(getResources().getString(R.string.consumer_cancel), new ImportDialogDismissClickListener(this));
        importDialog.setConfirmButton(getResources().getString(R.string.consumer_confirm), new SubmitClickListener(this));
        // Showing a dialog on a finishing activity can fail with a bad window token, so that case
        // is skipped.
        if (!isFinishing() && !importDialog.isShowing())
        {
            importDialog.show();
        }
    }

    /**
     * The right title label is formatted with the count and coloured c16 when nothing is selected
     * and c2 otherwise; the action callback is set again on every update.
     */
    private void updateConfirmButton(int count)
    {
        setRightTitleColor(count <= 0 ? R.color.c16 : R.color.c2);
        setRightTitleWithDrawables(getString(R.string.asset_send_assets_confirm, count), 0, 0, 0, 0);
        setActionCallBack(new RightActionCallback(this));
    }

    /**
     * Null or empty input yields ""; otherwise a "+86" prefix is removed, or failing that all
     * dashes are removed, and then all spaces go. For example, "+86 138 0000 1111" and "138
     * 0000-1111" both become "13800001111".
     */
    private String normalizePhone(String phone)
    {
        String result = "";
        if (phone != null && phone.length() > 0)
        {
            if (phone.contains("+86"))
            {
                phone = phone.replace("+86", "");
            }
            else if (phone.contains("-"))
            {
                phone = phone.replace("-", "");
            }
            result = phone.replace(" ", "");
        }
        return result;
    }
}
