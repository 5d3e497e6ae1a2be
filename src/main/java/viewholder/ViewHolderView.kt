package viewholder

/** A list row that fills itself from its item (BaseViewHolder hands the item on). */
interface ViewHolderView<T> {
    fun setData(data: T)
}
