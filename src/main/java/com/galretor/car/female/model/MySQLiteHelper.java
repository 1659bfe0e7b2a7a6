/*
 * Opens a SQLite database holding two tables, wps and feature, with identical columns, where every
 * non-key value is stored as text. getInstance keeps one shared helper per process. onUpgrade
 * drops both tables and recreates them, so raising DATABASE_VERSION discards all stored rows,
 * favorites included.
 */
package com.galretor.car.female.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper
{
	/**
	 * File name of the database; SQLite opens it whatever its extension.
	 */
	private static final String	DATABASE_NAME		= "wp.mp3";
	private static final int	DATABASE_VERSION	= 2;

	private static MySQLiteHelper mInstance;

	/**
	 * Synchronized lazy creation: the first caller's context builds the one instance, and contexts
	 * from later calls are ignored.
	 */
	public static synchronized MySQLiteHelper getInstance(Context pContext)
	{
		if (mInstance == null)
			mInstance = new MySQLiteHelper(pContext);
		return mInstance;
	}

	public MySQLiteHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Debug.v("*****DB*****"+"OnUpdate");
		db.execSQL("CREATE TABLE IF NOT EXISTS wps (" +
				"_id integer primary key," +
				"filename text," +
				"title text," +
				"downloads text," +
				"ratings text," +
				"category text," +
				"favorite text," +
				"icheck text" +
				");");

		db.execSQL("CREATE TABLE IF NOT EXISTS feature (" +
				"_id integer primary key," +
				"filename text," +
				"title text," +
				"downloads text," +
				"ratings text," +
				"category text," +
				"favorite text," +
				"icheck text" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Debug.v("*****DB*****"+"OnUpgrade");
		db.execSQL("DROP TABLE IF EXISTS wps");
		db.execSQL("DROP TABLE IF EXISTS feature");
		// Recreates both tables empty after the drops, using the same statements as a fresh
		// install.
		onCreate(db);
	}

}
