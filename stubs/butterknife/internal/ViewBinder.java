// Stand-in for the ViewBinder of ButterKnife 8.0-8.4 (the served ButterKnife 10 has none): binds a
// target's views found through a Finder.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
