/*
 * Binds tyre stock detail rows from one of three result lists into a RecyclerView, each row
 * showing branch, brand, pattern, size, dimension and quantity in the list_item layout. The
 * constructor chosen decides which list is stored, and the others stay null. onBindViewHolder and
 * getItemCount test the lists in the same order and use the first non-null one, so the three
 * sources render identically.
 */
package com.valrarix.sundartyres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.helper.OnitemClickListener;
import com.valrarix.sundartyres.model.Module2detail;
import com.valrarix.sundartyres.model.Module3Detail;
import com.valrarix.sundartyres.model.TyreDetailModel;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyViewHolder> {

    Context context;
    private List<TyreDetailModel.DLI> detailList;
    List<Module2detail.SLDLI> module2detaillist;
    List<Module3Detail.BLSLI> module3detaillist;
    OnitemClickListener onitemClickListener;

    /**
     * Looks up the row's text views once per inflated row so that binding only has to set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView type, dimention, size, pattern, branch, brand, Quantity;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            branch = view.findViewById(R.id.branch);
            pattern = view.findViewById(R.id.pattern);
            size = view.findViewById(R.id.size);
            dimention = view.findViewById(R.id.dimention);
            brand = view.findViewById(R.id.brand);
            Quantity = view.findViewById(R.id.quantitiy);
        }
    }


    public DetailAdapter(Context c, List<TyreDetailModel.DLI> list) {
        context = c;
        this.detailList = list;
    }

    /**
     * The String here and the int in the next constructor are ignored; they only keep the
     * List-taking constructors distinct after generic erasure.
     */
    public DetailAdapter(Context c, List<Module2detail.SLDLI> list,String data) {
        context = c;
        this.module2detaillist = list;
    }

    public DetailAdapter(Context c, List<Module3Detail.BLSLI> list,int x) {
        context = c;
        this.module3detaillist = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);

        // A holder may be reused for another position, which is why every bind branch sets all six
        // text views.
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (detailList != null) {
            TyreDetailModel.DLI detail = detailList.get(position);
            // Appends a fixed label, so a branch value of Main shows as Main (Branch name).
            holder.branch.setText(detail.getBranch() + " " + "(Branch name)");
            holder.brand.setText(detail.getBrand());
            holder.pattern.setText(detail.getPattern());
            holder.size.setText(detail.getSize());
            holder.dimention.setText(detail.getDimension());
            holder.Quantity.setText(detail.getQuantity());
        }
        else if (module2detaillist != null) {
            Module2detail.SLDLI module = module2detaillist.get(position);
            holder.branch.setText(module.getBranch() + " " + "(Branch name)");
            holder.brand.setText(module.getBrand());
            holder.pattern.setText(module.getPattern());
            holder.size.setText(module.getSize());
            holder.dimention.setText(module.getDimension());
            holder.Quantity.setText(module.getQuantity());
        }
        else if (module3detaillist != null) {
            Module3Detail.BLSLI module = module3detaillist.get(position);
            holder.branch.setText(module.getBranch() + " " + "(Branch name)");
            holder.brand.setText(module.getBrand());
            holder.pattern.setText(module.getPattern());
            holder.size.setText(module.getSize());
            holder.dimention.setText(module.getDimension());
            holder.Quantity.setText(module.getQuantity());
        }

    }


    @Override
    public int getItemCount() {

        // Falls back to module3detaillist when the first two are null, so the list passed to the
        // constructor must be non-null; its size is the row count.
        return detailList != null ? detailList.size() : module2detaillist != null ? module2detaillist.size() : module3detaillist.size() ;

    }

}
