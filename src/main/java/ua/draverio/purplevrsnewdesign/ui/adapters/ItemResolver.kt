package ua.draverio.purplevrsnewdesign.ui.adapters

// Default id returned by implementation of a getViewType when the view type
// is traditional and not conditioned by some value.
abstract class ItemResolver {
    open fun getViewType(item: Any): Int {
        return DEFAULT_TYPE
    }

    companion object {
        const val DEFAULT_TYPE = -1
    }

}
