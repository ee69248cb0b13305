package cn.com.jallatec.module_base.database.converters

/**
 * Registered on AppDataBase; every column type of its entities is covered by the other
 * converters, so this one holds no conversion.
 */
class Converters
