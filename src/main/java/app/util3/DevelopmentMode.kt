/*
 * Reads the development flag once from a system property, and is false when the property is unset.
 */
package app.util3

public object DevelopmentMode {
    public val isDevelopment: Boolean = System.getProperty("io.ktor.development")?.toBoolean() ?: false
}
