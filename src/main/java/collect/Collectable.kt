package collect

// Something that adds itself to a list
interface Collectable {
    fun collectTo(list: ArrayList<*>)
}
