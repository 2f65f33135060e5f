/*
 * Recordset is an abstract Query tag that keeps its settings (name, row limit, timeout, cache
 * duration, ordering) as string attributes and turns them into a SELECT statement. getSqlStatement
 * returns the custom SQL when one is set. Otherwise it builds fields and table from Query, adds a
 * WHERE clause through the writer class supplied by the DBTagLibraryInfo tag library, and then
 * adds an ORDER BY whose direction comes from the Sort attribute. A name must pass a variable-name
 * check and a uniqueness search before it is stored, and isReadyForPublish rejects a blank name.
 */
package com.almenix.nfc.components.db;

import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfc.api.SetProperty;
import com.almenix.nfc.api.tagtext.TagAttributeInfo;
import com.almenix.nfc.api.util.Property;
import com.almenix.nfc.components.db.util.ExpressionWriter;
import com.almenix.nfc.components.db.util.Validator;

/*
 * Recordset - derived from Query to group together common Query functionality.
 * adds the idea of a Name along with the SQLWizard
 */
public abstract class Recordset extends Query {
    public static final String ATTR_NAME = "Name";
    public static final String ATTR_MAXROWS = "MaxRows";
    public static final String ATTR_TIMEOUT = "ExecutionTimeout";
    public static final String ATTR_CACHEDWITHIN = "CacheDuration";
    public static final String ATTR_ORDERBY = "OrderBy";
    public static final String ATTR_SORT = "Sort";

    /**
     * The index positions in this array line up with SORT_ASC and SORT_DES.
     */
    public static final String[] ATTR_SORT_STRINGARRAY_VALUESET = {"Ascending", "Descending"};
    public static SetProperty ATTR_SORT_VALUESET = new SetProperty(ATTR_SORT_STRINGARRAY_VALUESET);

    public final int SORT_ASC = 0;
    public final int SORT_DES = 1;

    public Recordset() {
        super("Recordset");
    }
    public Recordset(String tagName) {
        super(tagName);
    }

    public String getNameAttr() {
        return getAttribute(ATTR_NAME);
    }
    public void setNameAttr(String v) {
        // An invalid name only raises an alert, and the stored Name stays as it was.
        if (!Validator.validateVariableName(v)) {
            new DMessageBox().Alert(Validator.getErrorString(Validator.INVALID_VARNAME));
            return;
        }

        // check on unique name for this recordset
        Property[] attrs = new Property[1];
        attrs[0] = new Property("NameAttr", v);

        // findTag looks for tags of this same runtime class whose NameAttr equals v; any match
        // blocks the change and keeps the old name.
        if (findTag(getClass(), attrs).length != 0) {
            new DMessageBox().Alert("A Recordset with the same name already exists!");       
        } else {
            this.setAttribute(ATTR_NAME, v);
        }
    }
    public String getMaxRows() {
        return getAttribute(ATTR_MAXROWS);
    }
    public void setMaxRows(String v) {
        setAttribute(ATTR_MAXROWS, v);
    }
    public String getExecutionTimeout() {
        return getAttribute(ATTR_TIMEOUT);
    }
    public void setExecutionTimeout(String v) {
        setAttribute(ATTR_TIMEOUT, v);
    }
    public String getCacheDuration() {
        return getAttribute(ATTR_CACHEDWITHIN);
    }
    public void setCacheDuration(String v) {
        setAttribute(ATTR_CACHEDWITHIN, v);
    }
    public String getOrderBy() {
        return getAttribute(ATTR_ORDERBY);
    }
    public void setOrderBy(String v) {
        setAttribute(ATTR_ORDERBY, v);
    }

    public SetProperty getSortValueSet() {
        return ATTR_SORT_VALUESET;
    }

    /**
     * v indexes the shared value set directly, so a value outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSortIndex(int v) {
        setSort(ATTR_SORT_VALUESET.valueSet[v]);
    }
    /**
     * This searches the same value set that setSortIndex uses, so setSortIndex(1) followed by
     * getSortIndex() returns 1; a null or unlisted Sort gives -1.
     */
    public int getSortIndex() {
        String sortType = getSort();
        for (int i = 0; i < ATTR_SORT_VALUESET.valueSet.length; i++) {
            if (ATTR_SORT_VALUESET.valueSet[i].equals(sortType)) {
                return i;
            }
        }
        return -1;
    }
    public String getSort() {
        return getAttribute(ATTR_SORT);
    }
    public void setSort(String v) {
        setAttribute(ATTR_SORT, v);
    }

    /**
     * The body is empty, so calls leave the array as passed and keep the order built by
     * getCurrentTagAttributes.
     */
    protected void sortAttributesList(TagAttributeInfo[] attrs){
    }

    /**
     * Returns six entries in this fixed order, each being whatever getAttributeInfoByName returns
     * for that name.
     */
    protected TagAttributeInfo[] getCurrentTagAttributes() {
        TagAttributeInfo[] attrInfo = new TagAttributeInfo[6];
        attrInfo[0] = getAttributeInfoByName(ATTR_NAME);
        attrInfo[1] = getAttributeInfoByName("SQLWizard");
        attrInfo[2] = getAttributeInfoByName(ATTR_ORDERBY);
        attrInfo[3] = getAttributeInfoByName(ATTR_SORT);
        attrInfo[4] = getAttributeInfoByName("SQLCustom");
        attrInfo[5] = getAttributeInfoByName(ATTR_MAXROWS);

        return attrInfo;
    }

    public String getSqlStatement() {
        // A non-empty custom SQL is returned as is, and OrderBy, Sort and the condition are then
        // not applied.
        String sql = getSQLCustom();
        if (sql != null && !sql.equals("")) {
            return sql;
        }

        // Example: fields id, name on table users, with no condition, OrderBy name and Sort unset,
        // give SELECT id, name FROM users ORDER BY name ASC.
        sql = "SELECT " + getFieldsJoinedByComma() 
              + " FROM " + getTableName();
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(sql);
        if (!isConditionEmpty()) {
            ExpressionWriter writer = null;
            Class writerClass = 
                ((DBTagLibraryInfo)getTagLibrary()).getSQLWhereExpWriterImpl();
            try {
            // The writer class needs an accessible no-argument constructor; if creating it fails,
            // the handler is notified and the whole WHERE clause is left out.
            writer = (ExpressionWriter)(writerClass.newInstance());
            } catch (InstantiationException e) {
                getExceptionHandler().handleException(e);
            } catch (IllegalAccessException e) {
                getExceptionHandler().handleException(e);
            }
            
            if (writer != null) {
                sqlBuffer.append(" WHERE ");
                writer.write(sqlBuffer, getExpression());
            }
        }

        String orderBy = getOrderBy();
        if (orderBy != null && !orderBy.equals("")) {
            sqlBuffer.append(" ORDER BY ").append(getOrderBy());
            int idx = getSortIndex();
            // Only Descending gives DESC, e.g. "ORDER BY name DESC"; an unset Sort (-1) gives ASC.
            sqlBuffer.append(idx == SORT_DES ? " DESC" : " ASC");
        }

        return sqlBuffer.toString();
    }

    /**
     * A null or empty name raises an alert and returns here, so the Query checks in super run only
     * once a name exists.
     */
    protected boolean isReadyForPublish() {
        String name = getNameAttr();
        if (name == null || name.equals("")) {
            new DMessageBox().Alert("Name was left blank.");
            return false;
        }
        return super.isReadyForPublish();
    }

}
