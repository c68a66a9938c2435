/*
 * Lists either transferred-stock figures or prices in a RecyclerView, one labelled line per item
 * in the stock_item layout. The constructor used decides which list is set, and binding and
 * counting read that list.
 */
package com.valrarix.sundartyres.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.model.PriceModel;
import com.valrarix.sundartyres.model.StockModel;

import java.util.List;

public class PendingsAdapter extends RecyclerView.Adapter<PendingsAdapter.MyViewHolder> {

    List<StockModel.RSI> Stockdatalist;
    List<PriceModel.Price> priceList;
    Context context;

    /**
     * Looks up the stockname view once per inflated row; binding writes only that view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView department, stockname, rating;

        public MyViewHolder(View view) {
            super(view);
            stockname = view.findViewById(R.id.stockname);
        }
    }


    public PendingsAdapter(Context c, List<StockModel.RSI> list) {
        context = c;
        this.Stockdatalist = list;
    }

    /**
     * The String parameter is ignored; it only keeps this constructor distinct from the first
     * after generic erasure.
     */
    public PendingsAdapter(Context c, List<PriceModel.Price> list,String name) {
        context = c;
        this.priceList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stock_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (Stockdatalist != null) {
            StockModel.RSI stock = Stockdatalist.get(position);
            // A stock item shows as Transferred Stock = 12 when its getter returns 12.
            holder.stockname.setText("Transferred Stock = " + stock.getTransferredStock());
        } else if (priceList != null) {
            PriceModel.Price price = priceList.get(position);
            holder.stockname.setText("Prices = " + price.getPrice());
        }

    }

    @Override
    public int getItemCount() {
        // Falls back to priceList when Stockdatalist is null, so the list given to the constructor
        // must be non-null.
        return Stockdatalist  != null ? Stockdatalist.size() : priceList.size();
    }
}
