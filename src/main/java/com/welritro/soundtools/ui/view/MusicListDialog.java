/*
 * Dialog listing MediaItems in a vertical RecyclerView, with a close button that dismisses it. The
 * constructor only stores the list and context; the adapter is built in onCreate, which runs on
 * the first show(). Until then getSleepMusicAdapter returns null and setOnItemClick does nothing,
 * so item clicks should be wired after show().
 */
package com.welritro.soundtools.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritro.soundtools.R;
import com.welritro.soundtools.domain.MediaItem;
import com.welritro.soundtools.ui.adapter.SleepMusicAdapter;

import java.util.ArrayList;

public class MusicListDialog extends Dialog {

    private Button mBtnClose;
    private RecyclerView mRecycler;
    private SleepMusicAdapter mAdapter;
    private ArrayList<MediaItem> items;
    private Context mContext;

    public MusicListDialog(Context context,ArrayList<MediaItem> list) {
        super(context, R.style.CreateWifiDialog);
        // The same list reference is handed to the adapter in onCreate.
        items=list;
        mContext=context;
    }

    public SleepMusicAdapter getSleepMusicAdapter(){
        return mAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.musiclsit_dialog_layout);
        // A tap outside does not dismiss; the close button does.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mBtnClose=findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecycler=findViewById(R.id.recycer_view);
        mAdapter=new SleepMusicAdapter(items,mContext);
        mRecycler.setAdapter(mAdapter);
        // Vertical, not reversed.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
    }

    public void setOnItemClick(SleepMusicAdapter.ItemOnClickListener onClickListener){
        // Skipped when the adapter does not exist yet; the listener is not stored for later.
        if(mAdapter!=null){
            mAdapter.setOnItemClickListener(onClickListener);
        }
    }

}
