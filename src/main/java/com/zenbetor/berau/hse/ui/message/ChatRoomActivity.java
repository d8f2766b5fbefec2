/*
 * Builds one chat screen. The toolbar acts as the action bar with an up arrow and no default
 * title, the partner's avatar and name views are bound, and a vertical list shows the rows from
 * ChatRoomAdapter. The up arrow closes the screen.
 */
package com.zenbetor.berau.hse.ui.message;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChatRoomAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.util.extension.CircleImageView;

/**
 * One conversation: the partner's picture and name over the ChatRoomAdapter bubbles.
 */
public class ChatRoomActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.avaUser)
    CircleImageView avaUser;
    @BindView(R.id.nameUser)
    TextView nameUser;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The default title is hidden, so the toolbar shows only the layout's own views.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A LinearLayoutManager with no arguments lays messages out top to bottom.
        rvChat.setLayoutManager(new LinearLayoutManager(this));
        // ChatRoomAdapter is built from this context alone. Nothing is read from the intent.
        rvChat.setAdapter(new ChatRoomAdapter(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
