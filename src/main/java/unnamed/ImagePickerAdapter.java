/*
 * Shows picked local images in a RecyclerView grid, with the sentinel path "add_picture_indicator"
 * rendered as an add tile. Tap handling is delegated to the small listener classes, which read the
 * package-visible paths and listener fields and forward to ImagePickerListener. The hosting
 * context must implement that interface.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevik.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    ArrayList<String> paths;
    ImagePickerListener listener;

    public ImagePickerAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        // Throws ClassCastException at construction if the context does not implement
        // ImagePickerListener.
        this.listener = (ImagePickerListener) context;
        this.paths = paths;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.adapter_image, parent, false);
        return new ImageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        final String path = paths.get(position);
        // The sentinel entry gets the add icon and opens the add flow, and its delete button is
        // hidden.
        if ("add_picture_indicator".equals(path)){
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add_image));
            holder.image.setOnClickListener(new AddImageClickListener(this));
            holder.deleteButton.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(new File(path)).into(holder.image);
            holder.image.setOnClickListener(new ImageClickListener(this, position));
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Attached on every row, but only visible on real images, so the add tile cannot be
        // deleted by tap.
        holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // With more than nine entries the last one is not shown: ten entries give a count of nine.
        return paths == null ? 0 : isFull(paths) ? paths.size() - 1 : paths.size();
    }

    public void setPaths(ArrayList<String> paths) {
        // Replaces the list reference, so later edits to the old list are no longer seen by this
        // adapter or its listeners.
        this.paths = paths;
        notifyDataSetChanged();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        ImageView deleteButton;
        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    private boolean isFull(ArrayList<String> paths){
        int size;
        boolean full = false;
        if (paths != null){
            size = paths.size();
            // The size > 0 part is always implied by size > 9, so the list is full from ten
            // entries up.
            if (size > 0 && size > 9){
                full = true;
            }
        }
        return full;
    }

    public interface ImagePickerListener{
        void onAddClick(int position);
        void onItemClick(int position);
        void onDeleteClick(int position);
    }
}
