package net.dordelix.archivoExcel.vo;

/**
 * Resultado de la consulta del empleado en la BDUA (Base de Datos Unica de Afiliados) que
 * acompaña una fila del cargue de empleados. EmpleadoCargueVO solo lo guarda y lo devuelve.
 */
public class BduaVO {

}
