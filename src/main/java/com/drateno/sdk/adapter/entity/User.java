/*
 * The paying user handed to pay adapters; it declares no fields.
 */
package com.drateno.sdk.adapter.entity;

public class User {
}
