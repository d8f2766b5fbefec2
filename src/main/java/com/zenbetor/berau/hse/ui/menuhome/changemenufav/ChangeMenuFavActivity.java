/*
 * Edits the order of the home menus kept in the session. onCreate copies the session list, takes
 * out the first entry whose icon is menuAll, remembers its index, and hands the rest to the
 * adapter. An ItemTouchHelper moves items once the adapter calls onStartDrag. saveMenu rebuilds
 * the list in the adapter's order, puts the removed entry back at its old index, and writes the
 * result to the session.
 */
package com.zenbetor.berau.hse.ui.menuhome.changemenufav;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChangeMenuFavAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.MenuHomeModel;
import com.zenbetor.berau.hse.util.dragrecyclerviewhelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders the user's home menus by dragging; Save stores the new order as the session's menu role
 * list, whose first seven entries are the favourites. The "All Category" entry is not dragged and
 * keeps its place.
 */
public class ChangeMenuFavActivity extends BaseActivity implements OnStartDragListener {

    /**
     * Icon name that marks the All Category entry. It is compared ignoring case.
     */
    private static final String MENU_ALL = "menuAll";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_menu_fav)
    RecyclerView rvMenuFav;
    @BindView(R.id.bt_save)
    Button btSave;

    private ChangeMenuFavAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Entry removed from the draggable list. It is null when the session list has no menuAll icon.
     */
    private MenuHomeModel menuAll;
    /**
     * -1 means no menuAll entry was found. It is read only when menuAll is set.
     */
    private int menuAllIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_menu_fav);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.menu_change_fav);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A new list, so removing the menuAll entry and reordering do not change the session's
        // list itself until Save.
        List<MenuHomeModel> menus = new ArrayList<>();
        if (getSessionManager().getMenuUserRole() != null) {
            menus.addAll(getSessionManager().getMenuUserRole());
        }
        for (int i = 0; i < menus.size(); i++) {
            // Only the first case-insensitive match is removed. The break stops the loop right
            // after the removal, so later indexes are never visited in their shifted state.
            if (MENU_ALL.equalsIgnoreCase(menus.get(i).getMenuIcon())) {
                menuAllIndex = i;
                menuAll = menus.remove(i);
                break;
            }
        }

        adapter = new ChangeMenuFavAdapter(menus, this);
        // Four columns. The drag flags below allow all four directions, so an item can move within
        // a row and between rows.
        rvMenuFav.setLayoutManager(new GridLayoutManager(this, 4));
        rvMenuFav.setAdapter(adapter);

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Swipe flags are 0, so no swipe direction is enabled, and the user can reorder
                // items but not swipe them away.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // The adapter swaps by adapter positions, and its boolean tells ItemTouchHelper
                // whether the move took place.
                return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.onItemDismiss(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // The adapter starts the drag on touch.
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(rvMenuFav);

        btSave.setOnClickListener(v -> saveMenu());
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Long-press dragging is off, so this is the only way a drag begins. ItemTouchHelper needs
        // the holder, which only the adapter can hand over.
        itemTouchHelper.startDrag(viewHolder);
    }

    private void saveMenu() {
        // A copy of the adapter's current order, so the insert below leaves the adapter's list
        // unchanged.
        List<MenuHomeModel> menus = new ArrayList<>(adapter.getList());
        if (menuAll != null) {
            // Example: menuAll was at index 3 among 9 menus. The 8 others are reordered, and
            // menuAll goes back to index 3. Math.min keeps the index inside the list if it is ever
            // shorter.
            menus.add(Math.min(menuAllIndex, menus.size()), menuAll);
        }
        // The whole list, menuAll included, replaces the session's menu role list in its new
        // order.
        getSessionManager().setMenuUserRole(menus);
        showToast(this, "Menu saved");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
