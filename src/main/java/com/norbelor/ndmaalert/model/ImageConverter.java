/*
 * Declares a model class that has no fields or methods.
 */
package com.norbelor.ndmaalert.model;

public class ImageConverter {
}
