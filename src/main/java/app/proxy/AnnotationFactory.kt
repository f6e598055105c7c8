/*
 * Builds a runtime instance of an annotation interface as a dynamic proxy whose calls go to an
 * AnnotationInvocationHandler, given the element name-to-type map, the method names and two lazily
 * computed helpers.
 */
package app.proxy

import app.reflect.AnnotationInvocationHandler
import app.reflect.AnnotationTypeLookup
import app.reflect.MapValues
import java.lang.reflect.Proxy
import java.lang.reflect.Type

object AnnotationFactory {

    @JvmStatic
    fun createAnnotation(
        methods: List<String>,
        annotationElementsNamesToTypesMap: Map<String, Type?>?,
        annotationClass: Class<*>
    ): Any {
        // MapValues and AnnotationTypeLookup serve as lazy initializers, so each runs only on
        // first access to its value.
        val memberValuesLazy = lazy(MapValues(annotationElementsNamesToTypesMap))
        val memberTypesLazy =
            lazy(AnnotationTypeLookup(annotationClass, annotationElementsNamesToTypesMap))

        val annotationInvocationHandler = AnnotationInvocationHandler(
            annotationClass,
            annotationElementsNamesToTypesMap,
            memberTypesLazy,
            memberValuesLazy,
            methods
        )

        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            annotationInvocationHandler
        )
    }
}
