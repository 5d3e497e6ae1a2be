// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
// A Glide request listener that hands a loaded image to a(...) and a failure to b().
package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class ImageLoadListener<T> implements RequestListener<T> {
    public abstract void a(Object data);

    public abstract void b();

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        a(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        b();
        return false;
    }
}
