/*
 * Describes one record type of a fixed-layout file: its id, lengths, starting prefix, name, field
 * layout and database table. getSentenciaRecuperarDB turns the field list and table into a SELECT
 * statement. The two getLinea overloads build a Linea for a text, choosing the subclass by the
 * prefix in inicio. They then fill a fresh map with one entry per field identifier. Equality and
 * hashing rest only on inicio and id.
 */
package net.dordelix.validaciones.estructura;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;

public class TipoRegistro implements Serializable {

    private static final long serialVersionUID = -6738932947319915185L;

    private int id;
    private int longitud;
    private String inicio;
    private String nombre;
    private int longitud2;
    private int longitud3;
    private int longitud4;
    private int longitud5;
    /**
     * These are the same prefixes getLinea compares inicio against, written there as the literals
     * "01" and "02".
     */
    public static final String TR_ENCEBEZADO = "01";
    public static final String TR_DETALLE = "02";

    /**
     * Field layout in order; both getLinea overloads skip it while null, but
     * getSentenciaRecuperarDB iterates it directly.
     */
    private CopyOnWriteArrayList<EstructuraCampo> campos;

    private ConcurrentHashMap<String, EstructuraCampo> mapEstructura;

    private String tabla;

    public TipoRegistro(int id, int longitud, String inicio, String nombre,
	    int longitud2, int longitud3, int longitud4, int longitud5) {
	super();
	this.id = id;
	this.longitud = longitud;
	this.inicio = inicio;
	this.nombre = nombre;
	this.longitud2 = longitud2;
	this.longitud3 = longitud3;
	this.longitud4 = longitud4;
	this.longitud5 = longitud5;
    }

    public int getId() {
	return id;
    }

    public void setId(int id) {
	this.id = id;
    }

    public int getLongitud() {
	return longitud;
    }

    public void setLongitud(int longitud) {
	this.longitud = longitud;
    }

    public String getInicio() {
	return inicio;
    }

    public void setInicio(String inicio) {
	this.inicio = inicio;
    }

    public String getNombre() {
	return nombre;
    }

    public void setNombre(String nombre) {
	this.nombre = nombre;
    }

    public int getLongitud2() {
	return longitud2;
    }

    public void setLongitud2(int longitud2) {
	this.longitud2 = longitud2;
    }

    public int getLongitud3() {
	return longitud3;
    }

    public void setLongitud3(int longitud3) {
	this.longitud3 = longitud3;
    }

    public int getLongitud4() {
	return longitud4;
    }

    public void setLongitud4(int longitud4) {
	this.longitud4 = longitud4;
    }

    public int getLongitud5() {
	return longitud5;
    }

    public void setLongitud5(int longitud5) {
	this.longitud5 = longitud5;
    }

    /**
     * The list is copy-on-write, so the loops in getLinea walk a snapshot even if fields are added
     * meanwhile.
     */
    public synchronized CopyOnWriteArrayList<EstructuraCampo> getCampos() {
	return campos;
    }

    public void setCampos(CopyOnWriteArrayList<EstructuraCampo> campos) {
	this.campos = campos;
    }

    @Override
    public String toString() {
	return nombre;
    }

    @Override
    public boolean equals(final Object obj) {
	// Two types match when both inicio and id are equal; nombre, the lengths, fields and tabla are
	// not compared.
	boolean rta = false;
	if (obj != null && obj instanceof TipoRegistro) {
	    rta = inicio.equals(((TipoRegistro) obj).inicio) && id == ((TipoRegistro) obj).id;
	}
	return rta;
    }

    @Override
    public int hashCode() {
	// Uses the same two fields as equals, so equal types hash alike; for example a null inicio
	// with id 3 gives 31 * 0 + 3 = 3.
	return 31 * (inicio == null ? 0 : inicio.hashCode()) + id;
    }

    public String getTabla() {
	return tabla;
    }

    public void setTabla(String tabla) {
	this.tabla = tabla;
    }

    /**
     * Arma la sentencia SELECT con las columnas de los campos sobre la tabla.
     */
    public String getSentenciaRecuperarDB() {
	// With fields A and B on table T the buffer becomes "SELECT A, B, FROM T ", and the replace
	// drops the last comma to give "SELECT A, B FROM T ".
	StringBuffer rta = new StringBuffer("SELECT ");
	for (final EstructuraCampo campo : campos) {
	    rta = rta.append(campo.getCampoTabla()).append(", ");
	}
	rta = rta.append("FROM ").append(tabla).append(" ");
	return rta.toString().replace(", FROM", " FROM");
    }

    public Linea getLinea(final String texto) {
	Linea rta = null;
	// Prefix "01" always gets line index 1.
	if (inicio.equals("01")) {
	    rta = new LineaRegistroTipo1(this, texto, 1);
	} else if (inicio.equals("02")) {
		// A name containing "13" selects the pensionado detail line; only this overload makes that
		// check.
		if (nombre.contains("13")){
			rta = new LineaRegistroTipo2Pensionado(this, texto, 1);
		}
		else{
			rta = new LineaRegistroTipo2(this, texto, 1);
		}
	} else {
	    // Any other prefix falls back to a bare Linea, which still gets the type, id and field map
	    // below.
	    rta = new Linea();
	}
	rta.setTipoRegistro(this);
	rta.setTipo(getId());
	// The map is keyed by each field identifier with the value from the line's getNuevo.
	// ConcurrentHashMap rejects null keys and values, so a null there throws NullPointerException.
	rta.setCamposEstructura(new ConcurrentHashMap<String, String>());
	if (getCampos() != null) {
	    for (final EstructuraCampo ec : getCampos()) {
		rta.getCamposEstructura().put(ec.getIdentificador(), rta.getNuevo(ec.getIdentificador()));
	    }
	}
	return rta;
    }

    public ConcurrentHashMap<String, EstructuraCampo> getMapEstructura() {
	return mapEstructura;
    }

    public void setMapEstructura(ConcurrentHashMap<String, EstructuraCampo> mapEstructura) {
	this.mapEstructura = mapEstructura;
    }

    /**
     * Built like getLinea(String), except that detail lines receive indiceLinea instead of 1 and
     * are always LineaRegistroTipo2, never the pensionado variant.
     */
    public Linea getLinea(final String texto, final int indiceLinea) {
	Linea rta = null;
	if (inicio.equals("01")) {
	    rta = new LineaRegistroTipo1(this, texto, 1);
	} else if (inicio.equals("02")) {
	    rta = new LineaRegistroTipo2(this, texto, indiceLinea);
	} else {
	    rta = new Linea();
	}
	rta.setTipoRegistro(this);
	rta.setTipo(getId());
	rta.setCamposEstructura(new ConcurrentHashMap<String, String>());
	if (getCampos() != null) {
	    for (final EstructuraCampo ec : getCampos()) {
		rta.getCamposEstructura().put(ec.getIdentificador(), rta.getNuevo(ec.getIdentificador()));
	    }
	}
	return rta;
    }
}
