/*
 * Feeds one lookup list of brands, patterns, sizes, dimensions or tyre types into a spinner,
 * writing each item's text into the name view of the spinner_item layout. Each constructor stores
 * one list and leaves the rest null, and getCount, getItem and getView all work from whichever
 * list is set, while the drop-down rows use the same rendering.
 */
package com.valrarix.sundartyres.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.model.BrandsModel;
import com.valrarix.sundartyres.model.DimentionModel;
import com.valrarix.sundartyres.model.Module2Size;
import com.valrarix.sundartyres.model.PatternModel;
import com.valrarix.sundartyres.model.SizeModel;
import com.valrarix.sundartyres.model.Typemodel;

import java.util.List;

public class CommonAdapter extends BaseAdapter {

    Context c;
    List<BrandsModel.Brand> list;
    List<PatternModel.Pattern> pattern;
    List<SizeModel.SI> sizelist;
    List<Typemodel.Type> typelist;
    List<Module2Size.SLI> module2sizelist;
    List<DimentionModel.DI> dimentionlist;

    public CommonAdapter(Context context, List<BrandsModel.Brand> brandlist) {
        this.c = context;
        this.list = brandlist;
    }

    /**
     * The String parameter is ignored; it only gives this constructor its own signature, because
     * List parameters of different element types erase to the same type and could not otherwise be
     * overloaded.
     */
    public CommonAdapter(Context c,String name,List<PatternModel.Pattern> pattern) {
        this.c = c;
        this.pattern = pattern;
    }

    public CommonAdapter(Context c,List<SizeModel.SI> size ,int x) {
        this.c = c;
        this.sizelist = size;
    }

    /**
     * The double here and the int in the next constructor are ignored and only pick the overload;
     * both store the list as typelist.
     */
    public CommonAdapter(Context c,List<Typemodel.Type> typelist ,double x) {
        this.c = c;
        this.typelist = typelist;
    }

    public CommonAdapter(Context c,int num,List<Typemodel.Type> typelist) {
        this.c = c;
        this.typelist = typelist;
    }

    public CommonAdapter(Context c,List<DimentionModel.DI> dimentionlist,String name) {
        this.c = c;
        this.dimentionlist = dimentionlist;
    }

    @Override
    public int getCount() {
        // Checks the lists in a fixed order and falls back to typelist, so the list given to the
        // constructor must be non-null; an adapter built on a three-item size list returns 3.
        return list != null ? list.size() : pattern != null ? pattern.size() : sizelist != null ? sizelist.size() : dimentionlist != null ? dimentionlist.size() : typelist.size();
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : pattern != null ? pattern.get(position) : sizelist != null ? sizelist.get(position) : dimentionlist != null ? dimentionlist.get(position) : typelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in view is replaced, then only its
        // name text is filled.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        TextView name = v.findViewById(R.id.name);
        // Each list is checked independently, but since only one is ever set, only one branch
        // writes the text.
        if (list != null) {
            BrandsModel.Brand brand = list.get(position);
            name.setText(brand.getBrand());
        }

        if (pattern != null) {
            PatternModel.Pattern patern = pattern.get(position);
            name.setText(patern.getPattern());
        }

        if (sizelist != null) {
            SizeModel.SI size = sizelist.get(position);
            name.setText(size.getSize());
        }

        if (dimentionlist != null) {
            DimentionModel.DI dimention = dimentionlist.get(position);
            name.setText(dimention.getDimension());
        }

        if (typelist != null) {
            Typemodel.Type type = typelist.get(position);
            name.setText(type.getType());
        }

        return v;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
