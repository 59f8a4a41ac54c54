/*
 * Declares an empty class that other services take as a dependency.
 */
package org.daldano.androidtv.data.model

class DataRefreshService
