package net.dordelix.archivoExcel.vo;

/**
 * Clase VO para representar el campo de correo electronico con copia del empleado; se valida
 * igual que el correo principal.
 */
public class CampoEmailCCVO extends CampoEmailVO {

	public CampoEmailCCVO() {
		nombre = "Correo Electronico con Copia";
		id = "CRCC";
	}

}
