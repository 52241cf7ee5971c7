/*
 * Only two values exist, so ruling out one direction implies the other.
 */
package conversion;

/**
 * Direction of a resource pack conversion.
 */
public enum PackConversionState {
    JAVA_TO_BEDROCK,
    BEDROCK_TO_JAVA
}
