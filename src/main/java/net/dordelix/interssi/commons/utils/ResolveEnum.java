package net.dordelix.interssi.commons.utils;

import net.dordelix.interssi.commons.exception.InterssiException;
import net.dordelix.pila.misc.EnumValue;

/**
 * Utility which resolve enum transforming string into enum constant.
 */
public class ResolveEnum {
	
    public static enum Day {
        SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;
    }
    
    /**
     * Return enum constant (which extends EnumValue) from value.
     * @param klazz class type (Type.class)
     * @param value value to convert into enum
     * @return enum or null if value is null or not found value for enum 
     * @throws InterssiException if klazz is null
     */
    @SuppressWarnings("unchecked")
	public static <E extends Enum<E>>E resolve(Class<E> klazz, String value) throws InterssiException {
    	if (klazz == null) {
    		throw new InterssiException("Enum vacio");
    	} else if (value == null) {
    		return null;
    	} else {
    		// Lets numeric text match numerically, so "07" finds a constant whose valor is "7".
    		boolean tryNumber = NumerosUtils.isInteger(value);
    		E[] constantes = klazz.getEnumConstants();
    		for (E constante : constantes) {
    			// The constants must implement EnumValue, otherwise this throws
    			// ClassCastException. Day above does not implement it.
    			EnumValue enumValue = (EnumValue) constante;
    			String enumValor = enumValue.getValor();
    			// Constants are checked in declaration order, and the first exact or numeric match
    			// wins.
    			if (enumValor.equals(value)) {
    				return constante;
    			} else if (tryNumber && NumerosUtils.isInteger(enumValor)) {
    				//Aquí comparamos como números enteros, cuando ambos valores son numéricos.
    				if (Integer.valueOf(enumValor).equals(Integer.valueOf(value))) {
    					return constante;
    				}
    			}
    		}
    		// No match gives null, the same result as a null value.
    		return null;
    	}
    }
    
   
    public <E extends Enum<E>> E doSomething(E operation, Class<E> klazz) {
        return operation;
    }
}
