/*
 * First-in, first-out wrapper over a list. Enqueue appends at the tail, while dequeue and peek
 * read the head and return null when the queue is empty.
 */
package com.melmetix.chat.utils

class Queue<T> {

    private val mutableElements: MutableList<T> = mutableListOf()

    val elements
        get() = mutableElements

    fun count(): Int = mutableElements.count()

    fun enqueue(item: T) = mutableElements.add(item)

    fun dequeue(): T? {
        // removeAt(0) shifts every remaining element down one slot.
        return if (isEmpty()) null else mutableElements.removeAt(0)
    }

    fun peek(): T? {
        return if (isEmpty()) null else mutableElements[0]
    }

    fun isEmpty(): Boolean {
        return mutableElements.isEmpty()
    }

    override fun toString() = mutableElements.toString()
}
