/*
 * Connects a list of complaint records to a RecyclerView, filling each row with its title,
 * citizen, type, status badge and photo, and attaching tap and long-press actions.
 * onCreateViewHolder inflates a row once, PengaduanViewHolder keeps its child views, and
 * onBindViewHolder fills them again for whichever record sits at that position. A tap opens the
 * detail screen with the record, while a long press offers deletion only for records whose status
 * is "0". setFilter swaps in a new list and redraws every row, and all rows share one click
 * animation and the stored Context.
 */
package com.norranix.silakeh.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norranix.silakeh.PengaduanDeleteActivity;
import com.norranix.silakeh.PengaduanDetailActivity;
import com.norranix.silakeh.R;
import com.norranix.silakeh.model.PengaduanModel;

import java.util.ArrayList;

import maes.tech.intentanim.CustomIntent;

public class PengaduanAdapter extends RecyclerView.Adapter<PengaduanAdapter.PengaduanViewHolder>
{
    //Class Animasi Klik
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    //Array List
    private ArrayList<PengaduanModel> dataList;
    private Context mContex;

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to it show up
     * after a notify call; a null list gives zero rows through getItemCount.
     */
    public PengaduanAdapter(ArrayList<PengaduanModel> dataList, Context mContex)
    {
        this.dataList = dataList;
        this.mContex = mContex;
    }

    @NonNull
    @Override
    public PengaduanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list, parent,false);
        return new PengaduanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PengaduanViewHolder holder, int position)
    {
        // Captured per bind so the listeners below act on this position's record; since they are
        // set again on every bind, a recycled holder never keeps an earlier record.
        PengaduanModel data = dataList.get(position);
        holder.txtJudul.setText(data.getJudul());
        holder.txtMasyarakat.setText(data.getMasyarakat());
        holder.txtJenis.setText(data.getJenis());

        //Pengkondisian Status Pengaduan
        if (data.getStatus().equals("0"))
        {
            holder.iconStatus.setImageResource(R.drawable.ic_baseline_info_danger);
            holder.ketStatus.setTextColor(Color.parseColor("#AF0707"));
            holder.ketStatus.setText(" Menunggu");
            holder.layoutStatus.setBackgroundResource(R.drawable.ic_status_danger);
        }
        else
        {
            if (data.getStatus().equals("1"))
            {
                holder.iconStatus.setImageResource(R.drawable.ic_baseline_info_warning);
                holder.ketStatus.setTextColor(Color.parseColor("#E4870D"));
                holder.ketStatus.setText(" Ditindaklanjuti");
                holder.layoutStatus.setBackgroundResource(R.drawable.ic_status_warning);
            }
            else
            {
                holder.iconStatus.setImageResource(R.drawable.ic_baseline_info_success);
                holder.ketStatus.setTextColor(Color.parseColor("#065906"));
                holder.ketStatus.setText(" Selesai");
                holder.layoutStatus.setBackgroundResource(R.drawable.ic_status_success);
            }
        }

        //Pengkondisian Foto Pengaduan
        if (data.getFoto().equals("null"))
        {
            Glide.with(mContex).load(R.drawable.ic_default).into(holder.imgRespon);
        }
        else
        {
            Glide.with(mContex).load("https://portal.example/images//pengaduan/" + data.getFoto()).into(holder.imgRespon);
        }

        //Pengkondisian Detail Data Pengaduan
        holder.listRespon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Plays the fade, then opens the detail screen with the whole record under the key
                // "Data", and applies a left-to-right transition through mContex.
                holder.listRespon.startAnimation(buttonClick);
                Intent goDetail = new Intent(v.getContext(), PengaduanDetailActivity.class);
                goDetail.putExtra("Data", data);
                v.getContext().startActivity(goDetail);
                CustomIntent.customType(mContex, "left-to-right");
            }
        });

        //Hapus Data Respon
        holder.listRespon.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Only records still at status "0" may be deleted; any other status just shows a
                // short toast and no dialog.
                if (!data.getStatus().equals("0"))
                {
                    Toast.makeText(mContex, "Data Tidak Bisa Dihapus !", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Asks for confirmation first; "Ya" opens the delete screen with the record
                    // under "Data", and both buttons close the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Konfirmasi Delete Data");
                    builder.setMessage("Apakah Anda Ingin Menghapus Data Ini ?");
                    builder.setPositiveButton("Ya", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog1, int which)
                        {
                            Intent goDelete = new Intent(v.getContext(), PengaduanDeleteActivity.class);
                            goDelete.putExtra("Data", data);
                            v.getContext().startActivity(goDelete);
                            CustomIntent.customType(mContex, "left-to-right");
                            dialog1.cancel();
                        }
                    });
                    builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog1, int which)
                        {
                            dialog1.cancel();
                        }
                    });
                    builder.show();
                }

                // Returning true consumes the long press, so the tap listener does not also fire
                // when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows instead of throwing.
        return (dataList != null) ? dataList.size() : 0;
    }

    //Pencarian
    public void setFilter(ArrayList<PengaduanModel> filterList)
    {
        // Copies filterList into a fresh list, so later edits to the caller's list do not reach
        // the adapter; the previous list is dropped, and notifyDataSetChanged rebinds every
        // visible row.
        dataList = new ArrayList<>();
        dataList.addAll(filterList);
        notifyDataSetChanged();
    }

    public class PengaduanViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView imgRespon, iconStatus;
        private TextView txtJudul, txtMasyarakat, txtJenis, ketStatus;
        private RelativeLayout listRespon;
        private LinearLayout layoutStatus;

        /**
         * Looks each child view up once when the holder is created, so binding a recycled row
         * needs no further findViewById calls.
         */
        public PengaduanViewHolder(@NonNull View itemView)
        {
            super(itemView);
            imgRespon = itemView.findViewById(R.id.imgRespon);
            txtJudul = itemView.findViewById(R.id.txtJudul);
            txtMasyarakat = itemView.findViewById(R.id.txtMasyarakat);
            txtJenis = itemView.findViewById(R.id.txtJenis);
            listRespon = itemView.findViewById(R.id.listRespon);
            layoutStatus = itemView.findViewById(R.id.layoutStatus);
            ketStatus = itemView.findViewById(R.id.ketStatus);
            iconStatus = itemView.findViewById(R.id.iconStatus);
        }
    }
}
