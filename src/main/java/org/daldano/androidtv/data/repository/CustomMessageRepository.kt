/*
 * Declares a marker interface and its one implementation, both without members.
 */
package org.daldano.androidtv.data.repository

interface CustomMessageRepository

class CustomMessageRepositoryImpl : CustomMessageRepository
