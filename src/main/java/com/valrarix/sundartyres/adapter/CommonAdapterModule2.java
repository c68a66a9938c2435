/*
 * Feeds one of three size or dimension lists into a spinner, writing each item's size or dimension
 * text into the spinner_item layout. A constructor stores its one list and leaves the other two
 * null, and getCount, getItem and getView then work from whichever list is set.
 */
package com.valrarix.sundartyres.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.model.Module2Size;
import com.valrarix.sundartyres.model.Module2dimention;
import com.valrarix.sundartyres.model.Module3size;

import java.util.List;

public class CommonAdapterModule2 extends BaseAdapter {

    Context c;
    List<Module2Size.SLI> module2sizelist;
    List<Module3size.SBLI> module3sizelist;
    List<Module2dimention.DLI> module2Dimention;

    /**
     * The int and String parameters here, and the extra ones in the other constructors, are
     * ignored; they only keep the three List-taking signatures distinct after generic erasure.
     */
    public CommonAdapterModule2(Context c,List<Module2Size.SLI> module2size ,int x,String y) {
        this.c = c;
        this.module2sizelist = module2size;
    }

    public CommonAdapterModule2(Context c,List<Module3size.SBLI> module3size ,int x) {
        this.c = c;
        this.module3sizelist = module3size;
    }

    public CommonAdapterModule2(Context c,List<Module2dimention.DLI> module2Dimention ,String y) {
        this.c = c;
        this.module2Dimention = module2Dimention;
    }

    @Override
    public int getCount() {
        // Falls back to module2Dimention when the other two are null, so the stored list must be
        // non-null.
        return module2sizelist != null ? module2sizelist.size() : module3sizelist != null ? module3sizelist.size() : module2Dimention.size() ;
    }

    @Override
    public Object getItem(int position) {
        return module2sizelist != null ? module2sizelist.get(position) : module3sizelist != null ? module3sizelist.get(position) : module2Dimention.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        TextView name = v.findViewById(R.id.name);
        if (module2sizelist != null) {
            Module2Size.SLI size = module2sizelist.get(position);
            name.setText(size.getSize());
        }
        else if (module2Dimention != null) {
            Module2dimention.DLI dimention = module2Dimention.get(position);
            name.setText(dimention.getDimension());
        }
        else {
            Module3size.SBLI size = module3sizelist.get(position);
            name.setText(size.getSize());
        }
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
