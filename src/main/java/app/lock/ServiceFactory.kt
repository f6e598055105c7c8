/*
 * Contract for building ServiceStore parts, a LazyHolder and a CellBinding; most of its methods
 * take a compute lambda that produces the value.
 */
package app.lock

import app.table.Table

public interface ServiceFactory {
    public fun createBuilder(compute: () -> Any?): ServiceStore.Builder

    public fun bind(cell: Table.Cell, reader: CellReader, writer: CellWriter): CellBinding

    /**
     * Takes a one-argument compute, unlike createBuilder, createDelegate and createHolder, whose
     * lambdas take no argument.
     */
    public fun createConverter(compute: (Any?) -> Any?): ServiceStore.Converter

    public fun createDelegate(compute: () -> Any?): ServiceStore.Delegate

    public fun createHolder(compute: () -> Any?): LazyHolder

    public fun createMapper(): ServiceStore.Mapper

    public fun createRegistry(): ServiceStore.Registry

    public fun createDefault(compute: (Any?) -> Any?): ServiceStore.DefaultValue
}
