/*
 * Declares an empty final class in the database schema package.
 */
package com.normetor.ottfs.offline.db.schema;

final public class DbConstants {
}
